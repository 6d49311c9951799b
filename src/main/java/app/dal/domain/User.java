/*
 * Declares get and set methods for a person record: creation and modification stamps, a long id,
 * an active flag, first, middle and last names, a relationship id, an email address and a phone
 * number. Each property has a getter with a fallback, a plain getter and a setter, with
 * primitive-typed versions added for the id, the flag and the relationship id.
 */
package app.dal.domain;

/**
 * The interface describing the user data access object
 * methods.
 */
public interface User
{
  java.util.Date getCreatedStamp(java.util.Date defaultValue);

  java.util.Date getCreatedStamp();

  void setCreatedStamp(java.util.Date value);

  java.util.Date getModifiedStamp(java.util.Date defaultValue);

  java.util.Date getModifiedStamp();

  void setModifiedStamp(java.util.Date value);

  long getIdLong(long defaultValue);

  long getIdLong();

  void setId(long value);

  Long getId(Long defaultValue);

  Long getId();

  void setId(Long value);

  boolean getActiveBoolean(boolean defaultValue);

  boolean getActiveBoolean();

  void setActive(boolean value);

  Boolean getActive(Boolean defaultValue);

  Boolean getActive();

  void setActive(Boolean value);

  String getFirstName(String defaultValue);

  String getFirstName();

  void setFirstName(String value);

  String getMiddleName(String defaultValue);

  String getMiddleName();

  void setMiddleName(String value);

  String getLastName(String defaultValue);

  String getLastName();

  void setLastName(String value);

  /**
   * The relationship id is int-valued while the record's own id is long-valued.
   */
  int getRelationshipIdInt(int defaultValue);

  int getRelationshipIdInt();

  void setRelationshipId(int value);

  Integer getRelationshipId(Integer defaultValue);

  Integer getRelationshipId();

  void setRelationshipId(Integer value);

  String getEmailAddr(String defaultValue);

  String getEmailAddr();

  void setEmailAddr(String value);

  String getPhone(String defaultValue);

  String getPhone();

  void setPhone(String value);
}
