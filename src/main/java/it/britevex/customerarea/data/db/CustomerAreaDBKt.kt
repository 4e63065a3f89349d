@file:JvmName("CustomerAreaDBKt")

package it.britevex.customerarea.data.db

/**
 * Raise this whenever an entity changes; Room then needs a migration for existing installs.
 */
const val DATABASE_VERSION = 1
