/*
 * Declares an empty class; it has no members, parameters or behaviour.
 */
package it.britevex.customerarea.launchericons

class DarkNeonIconLauncher
