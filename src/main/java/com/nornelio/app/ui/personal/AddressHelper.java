package com.nornelio.app.ui.personal;

/**
 * Helper of the address form; the form keeps a field of this type but calls nothing on it.
 */
class AddressHelper {
}
