/*
 * Holds popup builders; CopyClearPopup only inflates the popup_copy_clear layout and adds no
 * behaviour of its own.
 */
package com.mg.aibkzj.popup;

import android.content.Context;

import com.mg.aiassistant.R;

public final
class PopupHolder {

    public final static class CopyClearPopup extends BasePopup.Builder<CopyClearPopup> {

        public CopyClearPopup(Context context) {
            super(context);

            setContentView(R.layout.popup_copy_clear);

        }
    }
}
