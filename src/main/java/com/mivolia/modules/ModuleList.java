package com.mivolia.modules;

import expo.modules.constants.b;
import expo.modules.filesystem.c;

import java.util.Arrays;
import java.util.List;

import org.unimodules.core.j.h_2;

/**
 * Provides the native Expo module packages used by the app.
 */
public class ModuleList {
  public List<h_2> getModules() {
    return Arrays.<h_2>asList(
        new b(),
        new c(),
        new expo.modules.imageloader.b(),
        new expo.modules.localization.b(),
        new expo.modules.permissions.b()
    );
  }
}
