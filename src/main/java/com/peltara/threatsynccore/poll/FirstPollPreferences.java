/*
 * Keeps the first-poll flag as a boolean under the key "first_poll" in the app's default
 * SharedPreferences. The flag survives restarts.
 */
package com.peltara.threatsynccore.poll;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.peltara.threatsynccore.PollStateStore;

import kotlin.jvm.internal.Intrinsics;

public final class FirstPollPreferences implements PollStateStore {
 private final SharedPreferences preferences;

 public FirstPollPreferences(final Context context) {
  Intrinsics.checkNotNullParameter(context, "context");
  // Throws at construction if the context yields no default preferences.
  final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
  Intrinsics.checkNotNullExpressionValue(preferences, "PreferenceManager.getDef…haredPreferences(context)");
  this.preferences = preferences;
 }

 private FirstPollPreferences(final SharedPreferences sharedPreferences) {
  Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
  this.preferences = sharedPreferences;
 }

 @Override()
 public final boolean isFirstPoll() {
  // A missing key reads as true, so a fresh install counts as a first poll.
  return this.preferences.getBoolean("first_poll", true);
 }

 @Override()
 public final void markPolled() {
  // apply updates the in-memory value at once and writes to disk in the background.
  this.preferences.edit().putBoolean("first_poll", false).apply();
 }

 @Override()
 public final void resetFirstPoll() {
  // Removing the key, rather than writing true, brings back the default of true from isFirstPoll.
  this.preferences.edit().remove("first_poll").apply();
 }
}
