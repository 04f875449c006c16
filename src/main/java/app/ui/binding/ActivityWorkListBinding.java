package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class ActivityWorkListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView mAudioLv;

    @NonNull
    public final EditText mInputEt;

    @NonNull
    public final TextView mNextTv;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityWorkListBinding(@NonNull LinearLayout rootView, @NonNull ListView mAudioLv,
            @NonNull EditText mInputEt, @NonNull TextView mNextTv) {
        this.rootView = rootView;
        this.mAudioLv = mAudioLv;
        this.mInputEt = mInputEt;
        this.mNextTv = mNextTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorkListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_work_list, parent, false);
        // The view is added only here, after inflation, so it is attached exactly once; a non-null
        // parent is required on this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run m_audio_lv, m_input_et, m_next_tv, and the first one missing ends the block,
        // so if two are absent only the earlier one is reported.
        missingId: {
            id = R.id.m_audio_lv;
            ListView mAudioLv = ViewBindings.findChildViewById(rootView, id);
            if (mAudioLv == null) {
                break missingId;
            }

            id = R.id.m_input_et;
            EditText mInputEt = ViewBindings.findChildViewById(rootView, id);
            if (mInputEt == null) {
                break missingId;
            }

            id = R.id.m_next_tv;
            TextView mNextTv = ViewBindings.findChildViewById(rootView, id);
            if (mNextTv == null) {
                break missingId;
            }

            return new ActivityWorkListBinding((LinearLayout) rootView, mAudioLv, mInputEt, mNextTv);
        }
        // getResourceName turns the failing int id into its full resource name for the message; if
        // the id is unknown to these resources it throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
