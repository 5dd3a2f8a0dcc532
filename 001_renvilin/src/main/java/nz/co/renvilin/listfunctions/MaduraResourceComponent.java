/*
 * Empty Spring component for this package, carrying a MessageResource annotation that names the
 * messages resource.
 */
package nz.co.renvilin.listfunctions;

import nz.co.renvilin.resourceloader.MessageResource;

import org.springframework.stereotype.Component;

@Component("nz.co.renvilin.listfunctions.MaduraResourceComponent")
@MessageResource("messages")
public class MaduraResourceComponent {
}
