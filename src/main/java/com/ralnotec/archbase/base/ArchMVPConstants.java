/*
 * An empty holder class with no constants or members.
 */
package com.ralnotec.archbase.base;

public class ArchMVPConstants {
}
