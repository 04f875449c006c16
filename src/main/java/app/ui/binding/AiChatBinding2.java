/*
 * Gives typed access to the views of the activity_ai_chat layout, so callers use fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required child by id and, only when all are found, calls the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. All fields are final
 * and set once, so any instance holds the LinearLayout root and all twelve child views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.ListViewForScrollView;

public final class AiChatBinding2 implements ViewBinding {
    /**
     * Same object that bind received as rootView. It stays private and is exposed only through
     * getRoot, the ViewBinding contract method.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ListViewForScrollView chatList;

    @NonNull
    public final ImageView choiceIcon;

    @NonNull
    public final LinearLayout choiceLayout;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final LinearLayout firstQuestionLayout;

    @NonNull
    public final LinearLayout fourthQuestionLayout;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final LinearLayout secondQuestionLayout;

    /**
     * Filled from the view with id m_selete_ll; the field name and the id differ, so search for
     * that id when editing the layout.
     */
    @NonNull
    public final LinearLayout selectLayout;

    @NonNull
    public final ImageView sendIcon;

    @NonNull
    public final LinearLayout sendLayout;

    @NonNull
    public final LinearLayout thirdQuestionLayout;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add getRoot() to a parent itself.
     */
    @NonNull
    public static AiChatBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiChatBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params that match
        // the parent's type without attaching yet; attaching is a separate step below.
        View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, or addView runs on
        // null and throws NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a lookup fails here the root has already been added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static AiChatBinding2 bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each check sets id before its lookup, so at any break id names the view that was
        // missing, and all checks share the one error path after the block. Example: if both
        // m_choice_iv and m_send_iv are absent, the message names m_choice_iv, because it is
        // checked earlier and breaks first.
        missingId: {
            id = R.id.m_chat_lv;
            // The generic result is cast to the local's type, so a view with this id but of
            // another class throws ClassCastException instead of reaching the missing-view path.
            ListViewForScrollView chatList = ViewBindings.findChildViewById(rootView, id);
            if (chatList == null) {
                break missingId;
            }

            id = R.id.m_choice_iv;
            ImageView choiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (choiceIcon == null) {
                break missingId;
            }

            id = R.id.m_choice_ll;
            LinearLayout choiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (choiceLayout == null) {
                break missingId;
            }

            id = R.id.m_delete_tv;
            TextView deleteText = ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) {
                break missingId;
            }

            id = R.id.m_first_question_ll;
            LinearLayout firstQuestionLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstQuestionLayout == null) {
                break missingId;
            }

            id = R.id.m_fourth_question_ll;
            LinearLayout fourthQuestionLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthQuestionLayout == null) {
                break missingId;
            }

            id = R.id.m_input_et;
            EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.m_second_question_ll;
            LinearLayout secondQuestionLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondQuestionLayout == null) {
                break missingId;
            }

            id = R.id.m_selete_ll;
            LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout == null) {
                break missingId;
            }

            id = R.id.m_send_iv;
            ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
            if (sendIcon == null) {
                break missingId;
            }

            id = R.id.m_send_ll;
            LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendLayout == null) {
                break missingId;
            }

            id = R.id.m_third_question_ll;
            LinearLayout thirdQuestionLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdQuestionLayout == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the root cast throws
            // ClassCastException if the layout's top view is not a LinearLayout.
            return new AiChatBinding2((LinearLayout) rootView, chatList, choiceIcon, choiceLayout,
                    deleteText, firstQuestionLayout, fourthQuestionLayout, inputEdit,
                    secondQuestionLayout, selectLayout, sendIcon, sendLayout, thirdQuestionLayout);
        }
        // getResourceName gives the full package:type/entry name, which makes the message point at
        // the exact id in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances come only from bind, where every argument was already checked for
     * null.
     */
    private AiChatBinding2(@NonNull LinearLayout rootView,
            @NonNull ListViewForScrollView mChatLv,
            @NonNull ImageView mChoiceIv, @NonNull LinearLayout mChoiceLl,
            @NonNull TextView mDeleteTv,
            @NonNull LinearLayout mFirstQuestionLl,
            @NonNull LinearLayout mFourthQuestionLl, @NonNull EditText mInputEt,
            @NonNull LinearLayout mSecondQuestionLl,
            @NonNull LinearLayout mSeleteLl, @NonNull ImageView mSendIv,
            @NonNull LinearLayout mSendLl,
            @NonNull LinearLayout mThirdQuestionLl) {
        this.root = rootView;
        this.chatList = mChatLv;
        this.choiceIcon = mChoiceIv;
        this.choiceLayout = mChoiceLl;
        this.deleteText = mDeleteTv;
        this.firstQuestionLayout = mFirstQuestionLl;
        this.fourthQuestionLayout = mFourthQuestionLl;
        this.inputEdit = mInputEt;
        this.secondQuestionLayout = mSecondQuestionLl;
        this.selectLayout = mSeleteLl;
        this.sendIcon = mSendIv;
        this.sendLayout = mSendLl;
        this.thirdQuestionLayout = mThirdQuestionLl;
    }

    /**
     * Returns the root as a LinearLayout rather than plain View, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
