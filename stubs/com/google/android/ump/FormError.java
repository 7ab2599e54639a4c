// Stand-in for com.google.android.ump.FormError of Google's User Messaging Platform (consent SDK,
// not served): the error a consent callback carries; the app reads nothing from it.
package com.google.android.ump;

public class FormError {

    FormError() {}
}
