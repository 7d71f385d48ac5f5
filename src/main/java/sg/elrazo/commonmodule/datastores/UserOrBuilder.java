package sg.elrazo.commonmodule.datastores;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by User and User.Builder, so code can read fields from either. Each Bytes
 * getter returns the same text as its String getter, UTF-8 encoded.
 */
public interface UserOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string token = 1;</code>
   * @return The token.
   */
  String getToken();
  /**
   * <code>string token = 1;</code>
   * @return The bytes for token.
   */
  ByteString
      getTokenBytes();

  /**
   * <code>string email = 2;</code>
   * @return The email.
   */
  String getEmail();
  /**
   * <code>string email = 2;</code>
   * @return The bytes for email.
   */
  ByteString
      getEmailBytes();

  /**
   * <code>string condoName = 3;</code>
   * @return The condoName.
   */
  String getCondoName();
  /**
   * <code>string condoName = 3;</code>
   * @return The bytes for condoName.
   */
  ByteString
      getCondoNameBytes();

  /**
   * <code>bool isIU = 4;</code>
   * @return The isIU.
   */
  boolean getIsIU();
}
