// Stand-in for PictureSelector's OnKeyValueResultCallbackListener under the name its callers cast to (not served by Maven).
package files;

public interface FileResultListener extends n8.a_2 {
}
