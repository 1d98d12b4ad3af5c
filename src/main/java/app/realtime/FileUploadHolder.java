/*
 * A mutable holder for one FileUploadService reference, which stays null until assigned.
 */
package app.realtime;

import eu.sydania.lite.home.common.remote.FileUploadService;

public final class FileUploadHolder {
   public FileUploadService fileUploadService;
}
