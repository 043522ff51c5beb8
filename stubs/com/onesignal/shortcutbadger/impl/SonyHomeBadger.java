// Stand-in for OneSignal's Sony launcher badger, only passed as a type.
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
