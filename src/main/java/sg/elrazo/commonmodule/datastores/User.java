package sg.elrazo.commonmodule.datastores;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class User extends
    GeneratedMessageLite<User, User.Builder> implements
    UserOrBuilder {
  private User() {
  }
  public static final int TOKEN_FIELD_NUMBER = 1;
  private String token_ = "";
  /**
   * <code>string token = 1;</code>
   * @return The token.
   */
  @Override
  public String getToken() {
    return token_;
  }
  /**
   * <code>string token = 1;</code>
   * @return The bytes for token.
   */
  @Override
  public ByteString
      getTokenBytes() {
    return ByteString.copyFromUtf8(token_);
  }
  /**
   * <code>string token = 1;</code>
   * @param value The token to set.
   */
  private void setToken(
      String value) {
    value.getClass();

    token_ = value;
  }
  /**
   * <code>string token = 1;</code>
   */
  private void clearToken() {

    token_ = getDefaultInstance().getToken();
  }
  /**
   * <code>string token = 1;</code>
   * @param value The bytes for token to set.
   */
  private void setTokenBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    token_ = value.toStringUtf8();

  }

  public static final int EMAIL_FIELD_NUMBER = 2;
  private String email_ = "";
  /**
   * <code>string email = 2;</code>
   * @return The email.
   */
  @Override
  public String getEmail() {
    return email_;
  }
  /**
   * <code>string email = 2;</code>
   * @return The bytes for email.
   */
  @Override
  public ByteString
      getEmailBytes() {
    return ByteString.copyFromUtf8(email_);
  }
  /**
   * <code>string email = 2;</code>
   * @param value The email to set.
   */
  private void setEmail(
      String value) {
    value.getClass();

    email_ = value;
  }
  /**
   * <code>string email = 2;</code>
   */
  private void clearEmail() {

    email_ = getDefaultInstance().getEmail();
  }
  /**
   * <code>string email = 2;</code>
   * @param value The bytes for email to set.
   */
  private void setEmailBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    email_ = value.toStringUtf8();

  }

  public static final int CONDONAME_FIELD_NUMBER = 3;
  private String condoName_ = "";
  /**
   * <code>string condoName = 3;</code>
   * @return The condoName.
   */
  @Override
  public String getCondoName() {
    return condoName_;
  }
  /**
   * <code>string condoName = 3;</code>
   * @return The bytes for condoName.
   */
  @Override
  public ByteString
      getCondoNameBytes() {
    return ByteString.copyFromUtf8(condoName_);
  }
  /**
   * <code>string condoName = 3;</code>
   * @param value The condoName to set.
   */
  private void setCondoName(
      String value) {
    value.getClass();

    condoName_ = value;
  }
  /**
   * <code>string condoName = 3;</code>
   */
  private void clearCondoName() {

    condoName_ = getDefaultInstance().getCondoName();
  }
  /**
   * <code>string condoName = 3;</code>
   * @param value The bytes for condoName to set.
   */
  private void setCondoNameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    condoName_ = value.toStringUtf8();

  }

  public static final int ISIU_FIELD_NUMBER = 4;
  private boolean isIU_;
  /**
   * <code>bool isIU = 4;</code>
   * @return The isIU.
   */
  @Override
  public boolean getIsIU() {
    return isIU_;
  }
  /**
   * <code>bool isIU = 4;</code>
   * @param value The isIU to set.
   */
  private void setIsIU(boolean value) {

    isIU_ = value;
  }
  /**
   * <code>bool isIU = 4;</code>
   */
  private void clearIsIU() {

    isIU_ = false;
  }

  public static User parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static User parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static User parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static User parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static User parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static User parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static User parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static User parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static User parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static User parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static User parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static User parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(User prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        User, Builder> implements
      UserOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string token = 1;</code>
     * @return The token.
     */
    @Override
    public String getToken() {
      return instance.getToken();
    }
    /**
     * <code>string token = 1;</code>
     * @return The bytes for token.
     */
    @Override
    public ByteString
        getTokenBytes() {
      return instance.getTokenBytes();
    }
    /**
     * <code>string token = 1;</code>
     * @param value The token to set.
     * @return This builder for chaining.
     */
    public Builder setToken(
        String value) {
      copyOnWrite();
      instance.setToken(value);
      return this;
    }
    /**
     * <code>string token = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearToken() {
      copyOnWrite();
      instance.clearToken();
      return this;
    }
    /**
     * <code>string token = 1;</code>
     * @param value The bytes for token to set.
     * @return This builder for chaining.
     */
    public Builder setTokenBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTokenBytes(value);
      return this;
    }

    /**
     * <code>string email = 2;</code>
     * @return The email.
     */
    @Override
    public String getEmail() {
      return instance.getEmail();
    }
    /**
     * <code>string email = 2;</code>
     * @return The bytes for email.
     */
    @Override
    public ByteString
        getEmailBytes() {
      return instance.getEmailBytes();
    }
    /**
     * <code>string email = 2;</code>
     * @param value The email to set.
     * @return This builder for chaining.
     */
    public Builder setEmail(
        String value) {
      copyOnWrite();
      instance.setEmail(value);
      return this;
    }
    /**
     * <code>string email = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearEmail() {
      copyOnWrite();
      instance.clearEmail();
      return this;
    }
    /**
     * <code>string email = 2;</code>
     * @param value The bytes for email to set.
     * @return This builder for chaining.
     */
    public Builder setEmailBytes(
        ByteString value) {
      copyOnWrite();
      instance.setEmailBytes(value);
      return this;
    }

    /**
     * <code>string condoName = 3;</code>
     * @return The condoName.
     */
    @Override
    public String getCondoName() {
      return instance.getCondoName();
    }
    /**
     * <code>string condoName = 3;</code>
     * @return The bytes for condoName.
     */
    @Override
    public ByteString
        getCondoNameBytes() {
      return instance.getCondoNameBytes();
    }
    /**
     * <code>string condoName = 3;</code>
     * @param value The condoName to set.
     * @return This builder for chaining.
     */
    public Builder setCondoName(
        String value) {
      copyOnWrite();
      instance.setCondoName(value);
      return this;
    }
    /**
     * <code>string condoName = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearCondoName() {
      copyOnWrite();
      instance.clearCondoName();
      return this;
    }
    /**
     * <code>string condoName = 3;</code>
     * @param value The bytes for condoName to set.
     * @return This builder for chaining.
     */
    public Builder setCondoNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCondoNameBytes(value);
      return this;
    }

    /**
     * <code>bool isIU = 4;</code>
     * @return The isIU.
     */
    @Override
    public boolean getIsIU() {
      return instance.getIsIU();
    }
    /**
     * <code>bool isIU = 4;</code>
     * @param value The isIU to set.
     * @return This builder for chaining.
     */
    public Builder setIsIU(boolean value) {
      copyOnWrite();
      instance.setIsIU(value);
      return this;
    }
    /**
     * <code>bool isIU = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsIU() {
      copyOnWrite();
      instance.clearIsIU();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new User();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "token_",
            "email_",
            "condoName_",
            "isIU_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u0208\u0004\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<User> parser = PARSER;
        if (parser == null) {
          synchronized (User.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<User>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final User DEFAULT_INSTANCE;
  static {
    User defaultInstance = new User();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      User.class, defaultInstance);
  }

  public static User getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<User> PARSER;

  public static Parser<User> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
