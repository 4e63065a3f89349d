package it.britevex.customerarea.utility

import androidx.core.content.FileProvider

/**
 * FileProvider subclass that can be used
 * to share files between apps
 */
class GenericFileProvider : FileProvider()
