// Stand-in for ShareSDK's share-panel themes (not served by Maven Central); the chooser has one look.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
