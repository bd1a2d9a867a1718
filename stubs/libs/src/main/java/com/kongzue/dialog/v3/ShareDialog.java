// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog.v3), which Maven does not serve: only the members this app calls.
package com.kongzue.dialog.v3;

/**
 * The share sheet. The app only declares a field of this type and never builds one, so it has no
 * members.
 */
public class ShareDialog {
}
