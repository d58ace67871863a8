package app.calrinix.relocate.buf.calrinix.controller.v1;

import app.calrinix.relocate.protobuf.Descriptors.MethodDescriptor;

/** Example: prints the server host service's RPCs with their input and output types. */
public class PrintServerHostService {
  public static void main(String[] args) {
    for (MethodDescriptor rpc : ServerHostApiProto.getDescriptor().getServices().get(0).getMethods()) {
      System.out.println(rpc.getName() + "(" + rpc.getInputType().getFullName() + ") returns "
          + (rpc.isServerStreaming() ? "stream " : "") + rpc.getOutputType().getFullName());
    }
  }
}
