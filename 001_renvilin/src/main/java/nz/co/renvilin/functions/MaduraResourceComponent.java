/*
 * Empty Spring component that carries a MessageResource annotation naming the messages resource.
 */
package nz.co.renvilin.functions;

import nz.co.renvilin.resourceloader.MessageResource;

import org.springframework.stereotype.Component;

@Component("nz.co.renvilin.functions.MaduraResourceComponent")
@MessageResource("messages")
public class MaduraResourceComponent {
}
