package com.mg.aibkzj.popup;

/**
 * How a builder dialog enters and leaves: sliding from the bottom, or scaling in the middle.
 */
public enum PopupAnimation {
    BOTTOM,
    CENTER
}
