package com.mg.aiassistant;

/** Marks a screen that styles the status bar itself. */
public interface ImmersionHost {
}
