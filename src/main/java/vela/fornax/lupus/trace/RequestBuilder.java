/*
 * Keeps a url and creates a new FileLogger from itself on each build call.
 */
package vela.fornax.lupus.trace;

public class RequestBuilder {

    public RequestBuilder(String url){
        this.url = url;
    }

    String url;

    public FileLogger build(){
        return new FileLogger(this);
    }

}
