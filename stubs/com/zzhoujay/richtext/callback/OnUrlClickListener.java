/* Stand-in for RichText's OnUrlClickListener (not served): true when the tap on a link was handled. */
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
