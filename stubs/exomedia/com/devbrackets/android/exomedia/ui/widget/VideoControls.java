// Stand-in for ExoMedia's com.devbrackets.android.exomedia.ui.widget.VideoControls (video player library);
// the app only names the type.
package com.devbrackets.android.exomedia.ui.widget;

public class VideoControls {
}
