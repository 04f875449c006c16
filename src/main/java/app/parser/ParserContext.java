/*
 * Gives a parser its base URI, plus checks and resolution for other URIs.
 */
package app.parser;

public interface ParserContext {

    String getBaseUri();

    boolean isSupported(String uri);

    String resolveUri(String uri);

    boolean isDeclared(String uri);
}
