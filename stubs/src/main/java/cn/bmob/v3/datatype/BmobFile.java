/* Stand-in for the Bmob cloud SDK (see BmobObject): a stored file, kept as a name and a URL. */
package cn.bmob.v3.datatype;

import java.io.File;
import java.io.Serializable;

public class BmobFile implements Serializable {
    private String filename;
    private String url;
    private transient File localFile;

    public BmobFile() {
    }

    public BmobFile(File file) {
        this.localFile = file;
        this.filename = file.getName();
    }

    public BmobFile(String filename, String group, String url) {
        this.filename = filename;
        this.url = url;
    }

    public String getFilename() { return filename; }

    public String getUrl() { return url; }

    public File getLocalFile() { return localFile; }

    public void setUrl(String url) { this.url = url; }
}
