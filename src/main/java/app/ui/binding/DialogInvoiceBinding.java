/*
 * Binds the views of the invoice dialog layout to typed, final fields so callers reach each view
 * without their own lookups. Callers either use one of the inflate overloads, which end in bind,
 * or call bind directly on a view tree they already hold. bind looks up every required child by ID
 * in a fixed order and builds the object through the private constructor only when all of them are
 * found. The first ID it cannot find makes it throw instead. Once built, an instance holds no
 * other state and its fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;

/**
 * ViewBinding for {@code dialog_invoice.xml}.
 */
public final class DialogInvoiceBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to LinearLayout,
   * so a layout whose top element is any other class fails there with ClassCastException.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * Filled from R.id.apply_for; field names in this class differ from the layout IDs, so the
   * constructor assignments are the only place that records which view each field holds.
   */
  @androidx.annotation.NonNull
  public final TextView applyForText;

  @androidx.annotation.NonNull
  public final ImageView closeIcon;

  @androidx.annotation.NonNull
  public final EditText enterpriseAddressEdit;

  @androidx.annotation.NonNull
  public final EditText enterpriseBankEdit;

  @androidx.annotation.NonNull
  public final EditText enterpriseBankNumEdit;

  @androidx.annotation.NonNull
  public final LinearLayout enterpriseLayout;

  @androidx.annotation.NonNull
  public final EditText enterpriseMailboxEdit;

  @androidx.annotation.NonNull
  public final EditText enterpriseNameEdit;

  @androidx.annotation.NonNull
  public final EditText enterpriseNumEdit;

  @androidx.annotation.NonNull
  public final EditText enterprisePhoneEdit;

  @androidx.annotation.NonNull
  public final EditText enterpriseTaxEdit;

  @androidx.annotation.NonNull
  public final TextView enterpriseTypeHeading;

  /**
   * Filled from R.id.heading_type_person.
   */
  @androidx.annotation.NonNull
  public final TextView personTypeHeading;

  @androidx.annotation.NonNull
  public final ImageView inputDisableIcon;

  @androidx.annotation.NonNull
  public final TextView ordinaryInvoiceText;

  @androidx.annotation.NonNull
  public final EditText personCardEdit;

  @androidx.annotation.NonNull
  public final LinearLayout personLayout;

  @androidx.annotation.NonNull
  public final EditText personMailboxEdit;

  @androidx.annotation.NonNull
  public final EditText personNameEdit;

  @androidx.annotation.NonNull
  public final EditText personNumEdit;

  @androidx.annotation.NonNull
  public final TextView specialInvoiceText;

  @androidx.annotation.NonNull
  public final LinearLayout statusLayout;

  @androidx.annotation.NonNull
  public final TextView statusText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * Inflates with no parent and no attaching, so the root's layout width and height attributes are
   * not resolved against any container.
   */
  @androidx.annotation.NonNull
  public static DialogInvoiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogInvoiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so inflate returns the new root
    // itself rather than the parent; passing parent still lets the root's layout params be
    // generated from it.
    View root = inflater.inflate(R.layout.dialog_invoice, parent, false);
    // The view is attached by hand after inflation; parent must be non-null whenever
    // attachToParent is true, because it is dereferenced here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only bind calls this constructor, so every instance has all its views non-null. Arguments are
   * positional and many share a type, including twelve EditText parameters, so reordering
   * parameters without changing the call in bind still compiles but wires fields to the wrong
   * views.
   */
  private DialogInvoiceBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView applyFor, @androidx.annotation.NonNull ImageView closeIv,
      @androidx.annotation.NonNull EditText enterpriseAddressEt,
      @androidx.annotation.NonNull EditText enterpriseBankEt,
      @androidx.annotation.NonNull EditText enterpriseBankNumEt,
      @androidx.annotation.NonNull LinearLayout enterpriseLl,
      @androidx.annotation.NonNull EditText enterpriseMailboxEt,
      @androidx.annotation.NonNull EditText enterpriseNameEt,
      @androidx.annotation.NonNull EditText enterpriseNumEt,
      @androidx.annotation.NonNull EditText enterprisePhoneEt,
      @androidx.annotation.NonNull EditText enterpriseTaxEt,
      @androidx.annotation.NonNull TextView headingTypeEnterprise,
      @androidx.annotation.NonNull TextView headingTypePerson,
      @androidx.annotation.NonNull ImageView inputDisableIv, @androidx.annotation.NonNull TextView ordinaryInvoiceTv,
      @androidx.annotation.NonNull EditText personCardEt, @androidx.annotation.NonNull LinearLayout personLl,
      @androidx.annotation.NonNull EditText personMailboxEt, @androidx.annotation.NonNull EditText personNameEt,
      @androidx.annotation.NonNull EditText personNumEt, @androidx.annotation.NonNull TextView specialInvoiceTv,
      @androidx.annotation.NonNull LinearLayout statusLl, @androidx.annotation.NonNull TextView statusTv,
      @androidx.annotation.NonNull TextView titleTv) {
    this.root = rootView;
    this.applyForText = applyFor;
    this.closeIcon = closeIv;
    this.enterpriseAddressEdit = enterpriseAddressEt;
    this.enterpriseBankEdit = enterpriseBankEt;
    this.enterpriseBankNumEdit = enterpriseBankNumEt;
    this.enterpriseLayout = enterpriseLl;
    this.enterpriseMailboxEdit = enterpriseMailboxEt;
    this.enterpriseNameEdit = enterpriseNameEt;
    this.enterpriseNumEdit = enterpriseNumEt;
    this.enterprisePhoneEdit = enterprisePhoneEt;
    this.enterpriseTaxEdit = enterpriseTaxEt;
    this.enterpriseTypeHeading = headingTypeEnterprise;
    this.personTypeHeading = headingTypePerson;
    this.inputDisableIcon = inputDisableIv;
    this.ordinaryInvoiceText = ordinaryInvoiceTv;
    this.personCardEdit = personCardEt;
    this.personLayout = personLl;
    this.personMailboxEdit = personMailboxEt;
    this.personNameEdit = personNameEt;
    this.personNumEdit = personNumEt;
    this.specialInvoiceText = specialInvoiceTv;
    this.statusLayout = statusLl;
    this.statusText = statusTv;
    this.titleText = titleTv;
  }

  @androidx.annotation.NonNull
  public static DialogInvoiceBinding bind(@androidx.annotation.NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails, id still names the first view that was
    // not found, and the code after the block reports that ID.
    int id;
    // Labeled block: any break skips the return at its end and falls through to the error path
    // below, so the block is only left normally by returning a complete binding.
    missingId: {
      id = R.id.apply_for;
      // findChildViewById searches the root's descendants rather than the root itself and returns
      // null when no view carries this ID; its generic result is cast to the local's type, so a
      // view of another class under this ID fails with ClassCastException, not null.
      TextView applyForTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (applyForTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.enterprise_address_et;
      EditText enterpriseAddressEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enterpriseAddressEt == null) {
        break missingId;
      }

      id = R.id.enterprise_bank_et;
      EditText enterpriseBankEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enterpriseBankEt == null) {
        break missingId;
      }

      id = R.id.enterprise_bank_num_et;
      EditText enterpriseBankNumEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enterpriseBankNumEt == null) {
        break missingId;
      }

      id = R.id.enterprise_ll;
      LinearLayout enterpriseLl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enterpriseLl == null) {
        break missingId;
      }

      id = R.id.enterprise_mailbox_et;
      EditText enterpriseMailboxEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enterpriseMailboxEt == null) {
        break missingId;
      }

      id = R.id.enterprise_name_et;
      EditText enterpriseNameEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enterpriseNameEt == null) {
        break missingId;
      }

      id = R.id.enterprise_num_et;
      EditText enterpriseNumEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enterpriseNumEt == null) {
        break missingId;
      }

      id = R.id.enterprise_phone_et;
      EditText enterprisePhoneEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enterprisePhoneEt == null) {
        break missingId;
      }

      id = R.id.enterprise_tax_et;
      EditText enterpriseTaxEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enterpriseTaxEt == null) {
        break missingId;
      }

      id = R.id.heading_type_enterprise;
      TextView headingTypeEnterprise = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headingTypeEnterprise == null) {
        break missingId;
      }

      id = R.id.heading_type_person;
      // The local is named headingTypePersonal but is passed at the position of the constructor
      // parameter headingTypePerson, which fills personTypeHeading.
      TextView headingTypePersonal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headingTypePersonal == null) {
        break missingId;
      }

      id = R.id.input_disable_iv;
      ImageView inputDisableIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputDisableIv == null) {
        break missingId;
      }

      id = R.id.ordinary_invoice_tv;
      TextView ordinaryTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ordinaryTv == null) {
        break missingId;
      }

      id = R.id.person_card_et;
      EditText personCardEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (personCardEt == null) {
        break missingId;
      }

      id = R.id.person_ll;
      LinearLayout personLl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (personLl == null) {
        break missingId;
      }

      id = R.id.person_mailbox_et;
      EditText personMailboxEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (personMailboxEt == null) {
        break missingId;
      }

      id = R.id.person_name_et;
      EditText personNameEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (personNameEt == null) {
        break missingId;
      }

      id = R.id.person_num_et;
      EditText personNumEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (personNumEt == null) {
        break missingId;
      }

      id = R.id.special_invoice_tv;
      TextView specialTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (specialTv == null) {
        break missingId;
      }

      id = R.id.status_ll;
      LinearLayout statusLl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; argument order must match the constructor's
      // parameter order exactly, and the cast assumes rootView is a LinearLayout.
      return new DialogInvoiceBinding((LinearLayout) rootView, applyForTv, closeIv, enterpriseAddressEt,
          enterpriseBankEt, enterpriseBankNumEt, enterpriseLl, enterpriseMailboxEt, enterpriseNameEt,
          enterpriseNumEt, enterprisePhoneEt, enterpriseTaxEt, headingTypeEnterprise,
          headingTypePersonal, inputDisableIv, ordinaryTv, personCardEt, personLl, personMailboxEt,
          personNameEt, personNumEt, specialTv, statusLl, statusTv, titleTv);
    }
    // Reached only through a break; getResourceName turns the integer ID into its full resource
    // name, in the form package:id/close_iv, so the message names the view rather than a number,
    // and it throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and of both inflate overloads
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed narrower than the View the interface
    // declares.
    return root;
  }
}
