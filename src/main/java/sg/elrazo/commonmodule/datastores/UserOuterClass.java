/*
 * Holds no state; registerAllExtensions adds nothing to the registry it is given.
 */
package sg.elrazo.commonmodule.datastores;

import com.google.protobuf.ExtensionRegistryLite;

public final class UserOuterClass {
  private UserOuterClass() {
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
