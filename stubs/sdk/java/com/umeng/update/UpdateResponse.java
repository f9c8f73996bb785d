// Stand-in for Umeng's update description (not served by Maven Central). The stand-in update check
// never finds an update, so no instance is ever made; the type is here for the callback's signature.
package com.umeng.update;

public class UpdateResponse {
}
