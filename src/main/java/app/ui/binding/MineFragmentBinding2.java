/*
 * Binds the fragment_mine layout, whose top view is a ScrollView, and exposes its nine children as
 * typed fields. These include a CircleImageView, a GradientView and a ListViewForScrollView from a
 * widget package. inflate creates the tree and passes it to bind. bind checks the children in a
 * fixed order and calls the private constructor only when every lookup has found a view. An
 * instance therefore never holds a null view, and getRoot returns the ScrollView itself, typed as
 * ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.CircleImageView;
import com.mg.baseutils.widget.GradientView;
import com.mg.baseutils.widget.ListViewForScrollView;

public final class MineFragmentBinding2 implements ViewBinding {
    /**
     * Typed as ScrollView, which lets getRoot narrow its return type and spares callers a cast.
     */
    @NonNull
    private final ScrollView root;

    /**
     * Although its id is m_ban_iv, this view is looked up and stored as a TextView.
     */
    @NonNull
    public final TextView banText;

    @NonNull
    public final ImageView chargeIcon;

    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ListViewForScrollView typeList;

    @NonNull
    public final LinearLayout userInfoLayout;

    @NonNull
    public final LinearLayout mineLayout;

    @NonNull
    public final GradientView refreshMemberView;

    @NonNull
    public final TextView vipInfoText;

    /**
     * Inflates without a parent, so the root gets no parent layout params and is not attached.
     */
    @NonNull
    public static MineFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attaching is deferred, so the view can be added
        // below only if asked.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here, before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentBinding2 bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each step writes id first, so when a lookup returns null the break leaves id holding
        // that view's id. The error below then names the first missing view in this order.
        // Example: if m_name_tv and mine_vip_info are both absent, only m_name_tv is reported.
        missingId: {
            id = R.id.m_ban_iv;
            // The generic result is cast to TextView on assignment, so a view of another type
            // under this id throws ClassCastException rather than being reported as missing.
            TextView banText = ViewBindings.findChildViewById(rootView, id);
            if (banText == null) {
                break missingId;
            }

            id = R.id.m_charge_iv;
            ImageView chargeIcon = ViewBindings.findChildViewById(rootView, id);
            if (chargeIcon == null) {
                break missingId;
            }

            id = R.id.m_head_iv;
            CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.m_name_tv;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.m_type_lv;
            ListViewForScrollView typeList = ViewBindings.findChildViewById(rootView, id);
            if (typeList == null) {
                break missingId;
            }

            id = R.id.m_userinfo_ll;
            LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout;
            LinearLayout mineLayout = ViewBindings.findChildViewById(rootView, id);
            if (mineLayout == null) {
                break missingId;
            }

            id = R.id.mine_refresh_member;
            GradientView refreshMemberView = ViewBindings.findChildViewById(rootView, id);
            if (refreshMemberView == null) {
                break missingId;
            }

            id = R.id.mine_vip_info;
            TextView vipInfoText = ViewBindings.findChildViewById(rootView, id);
            if (vipInfoText == null) {
                break missingId;
            }

            // All nine children were found. The root cast still throws ClassCastException if the
            // layout's top view is not a ScrollView.
            return new MineFragmentBinding2((ScrollView) rootView, banText, chargeIcon, headImage,
                    nameText, typeList, userInfoLayout, mineLayout, refreshMemberView, vipInfoText);
        }
        // getResourceName gives the full package:type/entry form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so only bind can build an instance, and only after every view passed the null
     * checks.
     */
    private MineFragmentBinding2(@NonNull ScrollView rootView,
            @NonNull TextView mBanIv, @NonNull ImageView mChargeIv,
            @NonNull CircleImageView mHeadIv, @NonNull TextView mNameTv,
            @NonNull ListViewForScrollView mTypeLv,
            @NonNull LinearLayout mUserinfoLl,
            @NonNull LinearLayout mineLayout,
            @NonNull GradientView mineRefreshMember,
            @NonNull TextView mineVipInfo) {
        this.root = rootView;
        this.banText = mBanIv;
        this.chargeIcon = mChargeIv;
        this.headImage = mHeadIv;
        this.nameText = mNameTv;
        this.typeList = mTypeLv;
        this.userInfoLayout = mUserinfoLl;
        this.mineLayout = mineLayout;
        this.refreshMemberView = mineRefreshMember;
        this.vipInfoText = mineVipInfo;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }
}
