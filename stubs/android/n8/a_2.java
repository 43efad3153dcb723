// Stand-in for PictureSelector's OnKeyValueResultCallbackListener (not served by Maven): a source and its result path.
package n8;

public interface a_2 {
    void onFileResult(String source, String result);
}
