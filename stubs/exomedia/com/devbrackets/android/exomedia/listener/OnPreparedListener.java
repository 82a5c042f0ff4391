// Stand-in for ExoMedia's com.devbrackets.android.exomedia.listener.OnPreparedListener (video player library).
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
