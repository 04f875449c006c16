/*
 * Binds the activity_camera layout, a RelativeLayout root with seven required children, to typed
 * fields for the AndroidX ViewBinding contract. Creation always goes inflate, then bind, then the
 * private constructor. bind checks the children one at a time in a fixed order and builds the
 * binding only when all seven are present. Otherwise it throws a NullPointerException that names
 * the first id it could not find. The fields are final and set once, so a binding always refers to
 * the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mg.aiassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CameraActivityBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView albumButton;

    @NonNull
    public final FrameLayout cameraPreviewLayout;

    @NonNull
    public final ImageView lightButton;

    @NonNull
    public final RelativeLayout photoLayout;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final ImageView sureButton;

    @NonNull
    public final ImageView takePhotoButton;

    @NonNull
    public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root is inflated without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to the inflater is always false, so it returns the layout root
        // itself; attaching is done by hand below, and setting attachToParent to true with a null
        // parent would reach addView on null.
        final View view = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Only bind calls this, with all seven views already checked. Arguments go to fields by
     * position, and five of them share the ImageView type, so a swapped argument still compiles
     * but binds the wrong view.
     */
    private CameraActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumButton,
                                  @NonNull FrameLayout cameraPreviewLayout, @NonNull ImageView lightButton,
                                  @NonNull RelativeLayout llPhotoLayout, @NonNull ImageView mCancleIv,
                                  @NonNull ImageView mSureIv, @NonNull ImageView takePhotoButton) {
        this.root = rootView;
        this.albumButton = albumButton;
        this.cameraPreviewLayout = cameraPreviewLayout;
        this.lightButton = lightButton;
        this.photoLayout = llPhotoLayout;
        this.cancelButton = mCancleIv;
        this.sureButton = mSureIv;
        this.takePhotoButton = takePhotoButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CameraActivityBinding bind(@NonNull View rootView) {
        // Lookups run in field order, and i keeps the id being checked. For example, if
        // light_button is absent, album_button and camera_preview_layout have already been found,
        // i equals R.id.light_button when control leaves the nest, and the last four lookups are
        // skipped.
        int i = R.id.album_button;
        ImageView albumButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
        if (albumButton != null) {
            i = R.id.camera_preview_layout;
            FrameLayout cameraPreviewLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
            if (cameraPreviewLayout != null) {
                i = R.id.light_button;
                ImageView lightButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                if (lightButton != null) {
                    i = R.id.ll_photo_layout;
                    // findChildViewById returns the type the variable asks for, so a layout view
                    // of another class fails with ClassCastException instead of null.
                    RelativeLayout llPhotoLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                    if (llPhotoLayout != null) {
                        i = R.id.m_cancle_iv;
                        ImageView mCancleIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                        if (mCancleIv != null) {
                            i = R.id.m_sure_iv;
                            ImageView mSureIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                            if (mSureIv != null) {
                                i = R.id.take_photo_button;
                                ImageView takePhotoButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                if (takePhotoButton != null) {
                                    // The root must be a RelativeLayout, matching getRoot's return
                                    // type; another root class makes this cast throw
                                    // ClassCastException.
                                    return new CameraActivityBinding((RelativeLayout) rootView, albumButton,
                                            cameraPreviewLayout, lightButton, llPhotoLayout, mCancleIv,
                                            mSureIv, takePhotoButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, and only the first missing id is reported even if
        // several are absent.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
