package com.didi.greatwall.frame.seventyfiveiwojvam;

/**
 * Has no members.
 */
class UnusedPlaceholder {
}
