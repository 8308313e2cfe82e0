// Stand-in for the second ad SDK's banner view: the app names the type only.
package com.millennialmedia.android;

public class MMAdView {
}
