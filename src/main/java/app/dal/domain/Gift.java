/*
 * Declares get and set methods for an item record: creation and modification stamps, a long id, an
 * active flag, a name, category and status ids, a user id, picture path, URL, descriptive text, an
 * age range, a price, a brand and a reference. Every property has a getter taking a fallback
 * value, a plain getter and a setter. Each numeric or boolean property also has primitive-typed
 * versions beside its boxed ones.
 */
package app.dal.domain;

/**
 * The interface describing the gift data access object
 * methods.
 */
public interface Gift
{
  java.util.Date getCreatedStamp(java.util.Date defaultValue);

  java.util.Date getCreatedStamp();

  void setCreatedStamp(java.util.Date value);

  java.util.Date getModifiedStamp(java.util.Date defaultValue);

  java.util.Date getModifiedStamp();

  void setModifiedStamp(java.util.Date value);

  /**
   * Id and user id are long-valued, while category and status ids are int-valued, so the two kinds
   * of keys take different overloads.
   */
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

  String getName(String defaultValue);

  String getName();

  void setName(String value);

  int getCategoryIdInt(int defaultValue);

  int getCategoryIdInt();

  void setCategoryId(int value);

  Integer getCategoryId(Integer defaultValue);

  Integer getCategoryId();

  void setCategoryId(Integer value);

  int getStatusIdInt(int defaultValue);

  int getStatusIdInt();

  void setStatusId(int value);

  Integer getStatusId(Integer defaultValue);

  Integer getStatusId();

  void setStatusId(Integer value);

  long getUserIdLong(long defaultValue);

  long getUserIdLong();

  void setUserId(long value);

  Long getUserId(Long defaultValue);

  Long getUserId();

  void setUserId(Long value);

  String getPicturePath(String defaultValue);

  String getPicturePath();

  void setPicturePath(String value);

  String getUrl(String defaultValue);

  String getUrl();

  void setUrl(String value);

  /**
   * Decription and Description are two distinct properties, each with its own pair of getters and
   * its own setter.
   */
  String getDecription(String defaultValue);

  String getDecription();

  void setDecription(String value);

  /**
   * The age range is carried as three separate int-valued properties: begin, end and unit.
   */
  int getBeginAgeRangeInt(int defaultValue);

  int getBeginAgeRangeInt();

  void setBeginAgeRange(int value);

  Integer getBeginAgeRange(Integer defaultValue);

  Integer getBeginAgeRange();

  void setBeginAgeRange(Integer value);

  int getEndAgeRangeInt(int defaultValue);

  int getEndAgeRangeInt();

  void setEndAgeRange(int value);

  Integer getEndAgeRange(Integer defaultValue);

  Integer getEndAgeRange();

  void setEndAgeRange(Integer value);

  int getUnitAgeRangeInt(int defaultValue);

  int getUnitAgeRangeInt();

  void setUnitAgeRange(int value);

  Integer getUnitAgeRange(Integer defaultValue);

  Integer getUnitAgeRange();

  void setUnitAgeRange(Integer value);

  /**
   * Price is float-valued, with float and Float forms like the other numeric properties.
   */
  float getPriceFloat(float defaultValue);

  float getPriceFloat();

  void setPrice(float value);

  Float getPrice(Float defaultValue);

  Float getPrice();

  void setPrice(Float value);

  String getBrand(String defaultValue);

  String getBrand();

  void setBrand(String value);

  String getDescription(String defaultValue);

  String getDescription();

  void setDescription(String value);

  String getReference(String defaultValue);

  String getReference();

  void setReference(String value);
}
