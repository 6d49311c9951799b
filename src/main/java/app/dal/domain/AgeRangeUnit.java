package app.dal.domain;

/**
 * The interface describing the age range unit data access object
 * methods.
 */
public interface AgeRangeUnit
{
  /**
   * In AgeRangeUnitRow a null id yields defaultValue here, while getIdInt() without an argument
   * throws.
   */
  int getIdInt(int defaultValue);

  int getIdInt();

  void setId(int value);

  Integer getId(Integer defaultValue);

  Integer getId();

  void setId(Integer value);

  String getCaption(String defaultValue);

  String getCaption();

  void setCaption(String value);

  String getAbbrev(String defaultValue);

  String getAbbrev();

  void setAbbrev(String value);
}
