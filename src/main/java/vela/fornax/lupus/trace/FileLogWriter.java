/*
 * Appends text lines to a file in the owner's log directory. open creates any missing parent
 * directories and the file, then opens it in append mode; writeLine writes, ends and flushes each
 * line; close releases the writer and clears all state. writeLine needs a successful open first,
 * because writer stays null otherwise.
 */
package vela.fornax.lupus.trace;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class FileLogWriter {

	private File file;
	private String fileName;
	private BufferedWriter writer;
	
    final FileLogger owner;
    private FileLogWriter(FileLogger owner) {
        this.owner = owner;
    }

	/**
	 * The stub argument is ignored and only selects this public overload.
	 */
	public FileLogWriter(final FileLogger fileLogger, final HiddenStub stub) {
		this(fileLogger);
	}

	public File getFile(){
		return file;
	}
	
	public String getFileName(){
		return fileName;
	}
	
	public boolean close(){
		if(writer!=null){
			try {
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		file = null;
		writer = null;
		fileName = null;
		return true;
	}
	
	public void writeLine(final String s) {
        try {
            this.writer.write(s);
            this.writer.newLine();
            this.writer.flush();
        }
        catch (IOException ex) {}
    }

	public boolean isOpen(){
		return writer != null && file.exists();
	}
    public boolean open(String name){
    	fileName = name;
    	file = new File(FileLogger.getLogDir(owner), fileName);
		if(!file.exists()){
			try {
				File parent = file.getParentFile();
				if(!parent.exists()){
					parent.mkdirs();
				}
				file.createNewFile();
			} catch(IOException e){
				e.printStackTrace();
				close();
				return false;
			}
		}
    	
        try{
        	writer = new BufferedWriter(new FileWriter(file, true));
        	return true;
        }catch(Exception e){
        	e.printStackTrace();
        	// Closing after a failed open also clears file and fileName, so getFile and
        	// getFileName then return null.
        	close();
        	return false;
        }
    }
}
