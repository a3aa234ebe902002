/*
 * Holds one diagnosis result row: its category and section, display strings, the measured value
 * with an optional upper limit, a failure reason and a pass flag. updateValue is the only method
 * that recomputes passed from value and maxValue, and setPassed overwrites the flag directly. The
 * three nested enums form a chain: each Reason points to a Section and each Section to a Category.
 * Every constant carries a numeric code and a string resource id for its display name.
 */
package cn.dalvetix.speedtest_sdk_malf.data;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import cn.dalvetix.speedtest_sdk_malf.R;

public class DiagnosisItemBean
{
  public Category category;
  public Section section;
  public String title;
  public String detail;
  public String value;
  /**
   * Upper limit as a decimal integer string; when it is null or empty, updateValue stores the
   * value but leaves passed unchanged.
   */
  public String maxValue;
  /**
   * Why the item failed; its section is fixed by the Reason constant itself.
   */
  public Reason reason;
  public boolean passed;
  
  /**
   * The strings are, in order: title, detail, value and maxValue; the fifth is not stored.
   */
  public DiagnosisItemBean(Category category, Section section, String title, String detail, String value, String maxValue, String ignored, Reason reason, boolean passed)
  {
    this.category = category;
    this.section = section;
    this.title = title;
    this.detail = detail;
    this.value = value;
    this.maxValue = maxValue;
    this.reason = reason;
    this.passed = passed;
  }
  
  public Category getCategory()
  {
    return category;
  }
  
  public String getMaxValue()
  {
    return maxValue;
  }
  
  public String getTitle()
  {
    return title;
  }
  
  public Reason getReason()
  {
    return reason;
  }
  
  public Section getSection()
  {
    return section;
  }
  
  public String getDetail()
  {
    return detail;
  }
  
  public String getValue()
  {
    return value;
  }
  
  public boolean isPassed()
  {
    return passed;
  }
  
  public void setPassed(boolean passed)
  {
    this.passed = passed;
  }
  
  public void updateValue(String value)
  {
    // The value is stored before it is checked, so it is kept even if the parsing below throws.
    this.value = value;
    // Passed only when the value lies within [0, maxValue]
    if (!TextUtils.isEmpty(maxValue)) {
      // Both strings are parsed with Integer.valueOf, so a value or limit that is not an integer
      // throws NumberFormatException. With maxValue "80", the value "85" fails, "80" passes and
      // "-1" fails.
      if ((Integer.valueOf(value).intValue() > Integer.valueOf(maxValue).intValue()) || (Integer.valueOf(value).intValue() < 0)) {
        setPassed(false);
      } else {
        setPassed(true);
      }
    }
  }
  
  public void setDetail(String detail)
  {
    this.detail = detail;
  }
  
  public static enum Category
  {
    /**
     * Codes follow declaration order, 0 then 1; name is a string resource id.
     */
    NETWORK_DIAGNOSIS(0, R.string.title_network_diagnosis),  PHONE_DIAGNOSIS(1, R.string.title_phone_diagnosis);
    
    public int code;
    @StringRes
    public int name;
    
    private Category(int code, int name)
    {
      this.code = code;
      this.name = name;
    }
  }
  
  public static enum Reason
  {
    /**
     * Several reasons can share a section: CPU_USAGE and CPU_TEMP both map to CPU, and NETWORK
     * maps to SIGNAL. APP_RAM and PHONE_VERSION both carry code 11, so a code does not pick out a
     * single Reason.
     */
    NETWORK(0, R.string.title_reason_network_weak, DiagnosisItemBean.Section.SIGNAL),  GATEWAY(1, R.string.title_reason_gateway, DiagnosisItemBean.Section.GATEWAY),  DNS(2, R.string.title_reason_dns, DiagnosisItemBean.Section.DNS),  APP_SERVER(3, R.string.title_reason_app_server, DiagnosisItemBean.Section.APP_SERVER),  REMOTE_SERVER(4, R.string.title_reason_remote_server, DiagnosisItemBean.Section.REMOTE_SERVER),  CPU_USAGE(5, R.string.title_reason_cpu_usage, DiagnosisItemBean.Section.CPU),  CPU_TEMP(6, R.string.title_reason_cpu_temp, DiagnosisItemBean.Section.CPU),  MEMORY_ROM_USAGE(7, R.string.title_reason_memory_rom_usage, DiagnosisItemBean.Section.MEMORY),  MEMORY_RAM_USAGE(8, R.string.title_reason_memory_ram_usage, DiagnosisItemBean.Section.MEMORY),  BATTERY_VALUE(9, R.string.title_reason_battery_value, DiagnosisItemBean.Section.BATTERY),  BATTERY_TEMP(10, R.string.title_reason_battery_temp, DiagnosisItemBean.Section.BATTERY),  APP_RAM(11, R.string.title_reason_app_ram, DiagnosisItemBean.Section.APP_INFO),  PHONE_VERSION(11, R.string.title_reason_phone_version, DiagnosisItemBean.Section.APP_INFO);
    
    public int code;
    @StringRes
    public int name;
    /**
     * Links the reason back to its section, and through Section.category to a category.
     */
    public DiagnosisItemBean.Section section;
    
    private Reason(int code, int name, DiagnosisItemBean.Section section)
    {
      this.code = code;
      this.name = name;
      this.section = section;
    }
  }
  
  public static enum Section
  {
    /**
     * Codes 0 to 9 follow declaration order, and SIGNAL, declared last, has 10; no Reason constant
     * maps to IP or PHONE_INFO.
     */
    IP(0, R.string.title_ip2, DiagnosisItemBean.Category.NETWORK_DIAGNOSIS),  GATEWAY(1, R.string.title_gateway2, DiagnosisItemBean.Category.NETWORK_DIAGNOSIS),  DNS(2, R.string.title_dns2, DiagnosisItemBean.Category.NETWORK_DIAGNOSIS),  APP_SERVER(3, R.string.title_app_server2, DiagnosisItemBean.Category.NETWORK_DIAGNOSIS),  REMOTE_SERVER(4, R.string.title_remote_server2, DiagnosisItemBean.Category.NETWORK_DIAGNOSIS),  CPU(5, R.string.title_cpu2, DiagnosisItemBean.Category.PHONE_DIAGNOSIS),  MEMORY(6, R.string.title_memory2, DiagnosisItemBean.Category.PHONE_DIAGNOSIS),  BATTERY(7, R.string.title_battery2, DiagnosisItemBean.Category.PHONE_DIAGNOSIS),  PHONE_INFO(8, R.string.title_phone_info2, DiagnosisItemBean.Category.PHONE_DIAGNOSIS),  APP_INFO(9, R.string.title_app_info2, DiagnosisItemBean.Category.PHONE_DIAGNOSIS),  SIGNAL(10, R.string.title_signal_strength, DiagnosisItemBean.Category.NETWORK_DIAGNOSIS);
    
    public int code;
    @StringRes
    public int name;
    /**
     * The category that groups this section, so an item's category can be derived from its
     * section.
     */
    public DiagnosisItemBean.Category category;
    
    private Section(int code, int name, DiagnosisItemBean.Category category)
    {
      this.code = code;
      this.name = name;
      this.category = category;
    }
  }
}
