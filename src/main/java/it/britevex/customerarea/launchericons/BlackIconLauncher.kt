/*
 * Declares an empty class with no members, parameters or behaviour of its own.
 */
package it.britevex.customerarea.launchericons

class BlackIconLauncher
