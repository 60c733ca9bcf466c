package com.velviria.mclient.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the storage table an annotated class is kept in.
 */

@Retention(RetentionPolicy.RUNTIME)
public @interface TableAnnotation {

	/**
	 * Runtime retention lets the table name be read by reflection.
	 */
	String tableName();
}
