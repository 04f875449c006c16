package com.mg.app.adapter;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** Gives an adapter its context and the resources read through it. */
public interface ResourcesProvider {

    Context getContext();

    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }
}
