package com.peltara.identityprotectionhostedcore.internal.breach.db

/**
 * Room type converters of the breach database; its one table holds only text and numbers, so
 * there is nothing to convert yet.
 */
class DatabaseTypeConverters
