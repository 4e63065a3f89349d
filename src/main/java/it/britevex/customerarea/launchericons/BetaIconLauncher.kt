/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package it.britevex.customerarea.launchericons

class BetaIconLauncher
