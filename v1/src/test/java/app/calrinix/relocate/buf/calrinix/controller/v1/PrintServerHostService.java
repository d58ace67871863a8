package app.calrinix.relocate.buf.calrinix.controller.v1;

/** Example: prints the server host service's RPCs with their input and output types. */
public class PrintServerHostService {
  public static void main(String[] args) {
    ServerHostApiProto.getDescriptor().getServices().get(0).getMethods().forEach(rpc -> System.out.println(
        rpc.getName() + "(" + rpc.getInputType().getFullName() + ") returns "
            + (rpc.isServerStreaming() ? "stream " : "") + rpc.getOutputType().getFullName()));
  }
}
