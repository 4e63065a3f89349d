/*
 * Declares a bare class with no members, parameters or behaviour of its own.
 */
package it.britevex.customerarea.launchericons

class NeonClassicIconLauncher
