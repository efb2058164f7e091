package xcrash.seventyfiveiwojvam;

/**
 * Has no members; the private constructor only blocks creating instances.
 */
public final class XcrashUtil {

  // Can't be instantiated.
  private XcrashUtil() {
  }
}
