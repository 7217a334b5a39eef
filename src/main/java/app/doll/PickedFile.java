package app.doll;

/** 导入页里一个选中的文件：路径、文件名、大小、识别出的类型及其显示名、能否导入、不能导入的原因。 */
public final class PickedFile {
    public final String path;
    public final String name;
    public final long size;
    public final String type;
    public final String typeLabel;
    public final boolean valid;
    public final String detail;

    /**
     * All fields are final, so a PickedFile is fixed once built; a changed check result needs a
     * new instance.
     */
    public PickedFile(String path, String name, long size, String type, String typeLabel, boolean valid, String detail) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.type = type;
        this.typeLabel = typeLabel;
        this.valid = valid;
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "PickedFile(path=" + path + ", name=" + name + ", size=" + size + ", type=" + type + ", valid=" + valid + ", detail=" + detail + ")";
    }
}
