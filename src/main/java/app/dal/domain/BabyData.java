package app.dal.domain;

/**
 * The interface describing the baby data data access object
 * methods.
 */
public interface BabyData
{
  /**
   * Holds a name and value pair; no id accessor is declared.
   */
  String getAttribName(String defaultValue);

  String getAttribName();

  void setAttribName(String value);

  String getAttribValue(String defaultValue);

  String getAttribValue();

  void setAttribValue(String value);
}
