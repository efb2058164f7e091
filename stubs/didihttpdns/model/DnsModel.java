// Stand-in for the HTTP-DNS library's model (outside code): a type only.
package didihttpdns.model;

public class DnsModel {
}
