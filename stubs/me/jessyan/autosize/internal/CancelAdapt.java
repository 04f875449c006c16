// Stand-in for me.jessyan.autosize.internal.CancelAdapt (AndroidAutoSize, not served here): the marker an
// Activity implements to opt out of screen adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
