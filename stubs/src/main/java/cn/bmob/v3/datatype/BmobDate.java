/* Stand-in for the Bmob cloud SDK (see BmobObject): a date column value, "yyyy-MM-dd HH:mm:ss". */
package cn.bmob.v3.datatype;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BmobDate implements Serializable {
    private final String iso;

    public BmobDate(Date date) {
        this.iso = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(date);
    }

    public String getDate() { return iso; }
}
